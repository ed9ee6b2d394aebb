/*
 * A lazily created singleton that holds every texture loaded through LoadOneBitmap, keyed by a
 * name the caller picks. It also holds every named region from each sheet's json, all merged into
 * one map. GetRegion and GetRegions look regions up by name. init must run before any load,
 * because loading reads resources through the stored Context.
 */
package com.solbelor.flappybird;

import android.content.Context;
import android.content.res.Resources;

import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

import java.util.HashMap;

public class ResourceManager
{
	private HashMap<String, Texture> textures = new HashMap<String, Texture>();
	private HashMap<String, TextureRegion> regs = new HashMap<String, TextureRegion>();

	private Context ctx;

	private static ResourceManager _instance = null;

	public static ResourceManager getInstance()
	{
		if (_instance == null)
		{
			_instance = new ResourceManager();
		}
		return _instance;
	}

	public void init(Context c)
	{
		ctx = c;
	}

	public void LoadOneBitmap(Texture.TextureOption op, int resID, String jsonFile,
			String bitmapName)
	{
		Resources res = ctx.getResources();
		Texture texture = TextureManager.getInstance().loadBitmap(res, resID,
				op);
		HashMap<String, TextureRegion> regTmp = TextureManager.getInstance()
				.createRegions(ctx, jsonFile, texture);
		textures.put(bitmapName, texture);
		// Regions from all sheets share one map, so a region name that repeats replaces the one
		// loaded earlier.
		regs.putAll(regTmp);
	}

	public void ReleaseOneBitmap(String bitmapName)
	{
		TextureManager.getInstance().removeTexture(textures.get(bitmapName));
	}

	public TextureRegion GetRegion(String regName)
	{
		// Returns null for a name that no loaded sheet defined.
		return regs.get(regName);
	}

	public TextureRegion[] GetRegions(String prefix, int startSuffix, int size)
	{
		TextureRegion[] results = new TextureRegion[size];
		for (int i = 0; i < size; i++)
		{
			// Names are the prefix followed by a decimal number; for example, prefix "p",
			// startSuffix 1 and size 3 give p1, p2 and p3.
			results[i] = GetRegion(prefix + (startSuffix + i));
		}
		return results;
	}
}
