/*
 * A Layer fixed to R.drawable.sub1; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Sub1 extends Layer {
	Sub1() {
		super(R.drawable.sub1);
	}
}
