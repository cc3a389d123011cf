/*
 * A Layer fixed to R.drawable.laser1; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Laser1 extends Layer {
	Laser1() {
		super(R.drawable.laser1);
	}
}
