package com.solbelor.flappybird;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

@SuppressWarnings("unused")
public class ScreenShot
{
	public static GL10 _gl;
	private static int _pb;
	private static int[] _bt;
	private static int _pr;
	private static int _pix;
	private static int _pix1;
	private static int[] _b;
	private static int _i;
	private static int _j;

	/**
	 * _gl must be set before calling, and on the thread where its GL context is current.
	 */
	public static Bitmap SavePixels(int x, int y, int w, int h)
	{
		int _bt[] = new int[(y + h) * w];
		int _b[] = new int[w * h];
		IntBuffer ib = IntBuffer.wrap(_bt);
		ib.position(0);

		_gl.glReadPixels(x, 0, w, y + h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
				ib);

		int i, j, _pr = 0, _pix, _pb;
		for (i = 0; i < h; i++, _pr++)
		{
			for (j = 0; j < w; j++)
			{
				/* swap red and blue, and flip the rows vertically for the Bitmap */
				_pix = _bt[i * w + j];
				// Read as ints, the RGBA bytes come out in ABGR order, so red and blue are swapped
				// to give ARGB for Bitmap.
				_pb = (_pix >> 16) & 0xff;
				_pix = (_pix & 0xff00ff00) | ((_pix << 16) & 0x00ff0000) | _pb;
				// GL rows start at the bottom of the screen, so row i is stored at row h − 1 − i.
				_b[(h - _pr - 1) * w + j] = _pix;
			}
		}
		Bitmap bmp = Bitmap.createBitmap(_b, w, h, Bitmap.Config.ARGB_8888);

		return bmp;
	}
}
