/*
 * A Layer fixed to R.drawable.cover; loading and drawing come from Layer.
 */
package com.bellania.spectrum;

class Cover extends Layer {
	Cover() {
		super(R.drawable.cover);
	}
}
