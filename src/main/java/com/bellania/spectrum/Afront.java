/*
 * A Layer fixed to R.drawable.afront; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Afront extends Layer {
	Afront() {
		super(R.drawable.afront);
	}
}
