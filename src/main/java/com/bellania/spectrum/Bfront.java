/*
 * A Layer fixed to R.drawable.bfront; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Bfront extends Layer {
	Bfront() {
		super(R.drawable.bfront);
	}
}
