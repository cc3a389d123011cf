/*
 * A Layer fixed to R.drawable.bg; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Background1 extends Layer {
	Background1() {
		super(R.drawable.bg);
	}
}
