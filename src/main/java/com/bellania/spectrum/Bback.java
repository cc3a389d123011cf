/*
 * A Layer fixed to R.drawable.bback; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Bback extends Layer {
	Bback() {
		super(R.drawable.bback);
	}
}
