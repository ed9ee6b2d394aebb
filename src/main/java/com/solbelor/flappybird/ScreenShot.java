/*
 * Reads part of the current GL framebuffer through the static _gl, which has to be set before
 * SavePixels is called, and turns it into an ARGB_8888 Bitmap.
 */
package com.solbelor.flappybird;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class ScreenShot
{
	public static GL10 _gl;

	public static Bitmap SavePixels(int x, int y, int w, int h)
	{
		// glReadPixels starts at window row 0 and reads y + h rows, so the array is sized to hold
		// all of them.
		int _glPixels[] = new int[(y + h) * w];
		int _bitmapPixels[] = new int[w * h];
		IntBuffer ib = IntBuffer.wrap(_glPixels);
		ib.position(0);

		_gl.glReadPixels(x, 0, w, y + h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
				ib);

		int i, j, _pix, _pb;
		for (i = 0; i < h; i++)
		{
			for (j = 0; j < w; j++)
			{
				/* swap red and blue, and flip the rows vertically for the Bitmap */
				_pix = _glPixels[i * w + j];
				_pb = (_pix >> 16) & 0xff;
				// Alpha and green stay; bytes 0 and 2 trade places. For example, 0xFF112233
				// becomes 0xFF332211.
				_pix = (_pix & 0xff00ff00) | ((_pix << 16) & 0x00ff0000) | _pb;
				_bitmapPixels[(h - i - 1) * w + j] = _pix;
			}
		}
		return Bitmap.createBitmap(_bitmapPixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
