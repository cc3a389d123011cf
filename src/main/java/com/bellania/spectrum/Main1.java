/*
 * A Layer fixed to R.drawable.main1; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Main1 extends Layer {
	Main1() {
		super(R.drawable.main1);
	}
}
