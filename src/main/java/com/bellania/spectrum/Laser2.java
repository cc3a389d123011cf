/*
 * A Layer fixed to R.drawable.laser2; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Laser2 extends Layer {
	Laser2() {
		super(R.drawable.laser2);
	}
}
