/*
 * A Layer fixed to R.drawable.circles2; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Circle2 extends Layer {
	Circle2() {
		super(R.drawable.circles2);
	}
}
