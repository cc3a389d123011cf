/*
 * A Layer fixed to R.drawable.bg2; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Background2 extends Layer {
	Background2() {
		super(R.drawable.bg2);
	}
}
