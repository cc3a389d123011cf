/*
 * A Layer fixed to R.drawable.main2; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Main2 extends Layer {
	Main2() {
		super(R.drawable.main2);
	}
}
