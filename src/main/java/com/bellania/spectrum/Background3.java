/*
 * A Layer fixed to R.drawable.bg3; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Background3 extends Layer {
	Background3() {
		super(R.drawable.bg3);
	}
}
