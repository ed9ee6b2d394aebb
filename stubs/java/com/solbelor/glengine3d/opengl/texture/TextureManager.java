/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.opengl.texture;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

public class TextureManager {
	private static TextureManager _instance;

	private final ArrayList<Texture> textures = new ArrayList<Texture>();

	public static TextureManager getInstance() {
		if (_instance == null) {
			_instance = new TextureManager();
		}
		return _instance;
	}

	public Texture loadBitmap(Resources res, int resId, Texture.TextureOption option) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		Texture texture = new Texture(BitmapFactory.decodeResource(res, resId, opts));
		textures.add(texture);
		return texture;
	}

	/** Reads an atlas asset: a JSON object of region name to [x, y, w, h]. */
	public HashMap<String, TextureRegion> createRegions(Context ctx, String jsonAsset, Texture texture) {
		HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();
		try (InputStream in = ctx.getAssets().open(jsonAsset)) {
			JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			for (Iterator<String> names = json.keys(); names.hasNext();) {
				String name = names.next();
				JSONArray r = json.getJSONArray(name);
				regions.put(name, new TextureRegion(texture, (float) r.getDouble(0), (float) r.getDouble(1),
						(float) r.getDouble(2), (float) r.getDouble(3)));
			}
		} catch (Exception e) {
			throw new RuntimeException("cannot read atlas " + jsonAsset, e);
		}
		return regions;
	}

	public void removeTexture(Texture texture) {
		if (textures.remove(texture)) {
			texture.bitmap.recycle();
		}
	}
}
