/*
 * A Layer fixed to R.drawable.sub2; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Sub2 extends Layer {
	Sub2() {
		super(R.drawable.sub2);
	}
}
