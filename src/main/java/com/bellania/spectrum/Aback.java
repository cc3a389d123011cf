/*
 * A Layer fixed to R.drawable.aback; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Aback extends Layer {
	Aback() {
		super(R.drawable.aback);
	}
}
