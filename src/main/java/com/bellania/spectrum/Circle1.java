/*
 * A Layer fixed to R.drawable.circles1; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Circle1 extends Layer {
	Circle1() {
		super(R.drawable.circles1);
	}
}
