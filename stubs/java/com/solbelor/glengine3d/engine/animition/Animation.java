/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.engine.animition;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Key-step animations stepped once a frame by the loop. frames[i] is the number of frames from key
 * i to key i + 1, so there is one key more than frame counts; the first key applies at once.
 */
public class Animation {
	private static final int MOVE = 0, COLOR = 1, SCALE = 2;

	private static Animation _instance;

	private final ArrayList<Track> tracks = new ArrayList<Track>();
	private final HashMap<GameNode2D, AnimationEndListener> endListeners = new HashMap<GameNode2D, AnimationEndListener>();

	public static Animation getInstance() {
		if (_instance == null) {
			_instance = new Animation();
		}
		return _instance;
	}

	/** Moves the node by (x, y) offsets, in pairs, from where it stands; other moves still add. */
	public void executeMove(GameNode2D node, int[] frames, float[] offsets) {
		tracks.add(new Track(node, MOVE, frames, offsets, 2));
	}

	public void executeColor(GameNode2D node, int[] frames, float[][] rgba) {
		float[] keys = new float[rgba.length * 4];
		for (int i = 0; i < rgba.length; i++) {
			System.arraycopy(rgba[i], 0, keys, i * 4, 4);
		}
		tracks.add(new Track(node, COLOR, frames, keys, 4));
	}

	public void executeScale(GameNode2D node, int[] frames, float[] scales) {
		tracks.add(new Track(node, SCALE, frames, scales, 1));
	}

	/** The listener runs once, when the last of the node's animations has ended. */
	public void whenEnd(GameNode2D node, AnimationEndListener listener) {
		endListeners.put(node, listener);
	}

	/** Advances every animation by one frame. */
	public void step() {
		for (int i = 0; i < tracks.size();) {
			Track track = tracks.get(i);
			if (track.next()) {
				tracks.remove(i);
				ended(track.node);
			} else {
				i++;
			}
		}
	}

	/** Drops every animation, as a new scene starts. */
	public void clear() {
		tracks.clear();
		endListeners.clear();
	}

	private void ended(GameNode2D node) {
		for (Track track : tracks) {
			if (track.node == node) {
				return;
			}
		}
		AnimationEndListener listener = endListeners.remove(node);
		if (listener != null) {
			listener.onAnimationEnd();
		}
	}

	private static class Track {
		final GameNode2D node;
		final int kind, stride;
		final int[] frames;
		final float[] keys;
		float[] last;
		int step, frame;

		Track(GameNode2D node, int kind, int[] frames, float[] keys, int stride) {
			this.node = node;
			this.kind = kind;
			this.frames = frames;
			this.keys = keys;
			this.stride = stride;
			last = new float[stride];
			apply(0, 0);
		}

		/** Returns true once the last key is reached. */
		boolean next() {
			frame++;
			apply(step, frame / (float) frames[step]);
			if (frame >= frames[step]) {
				step++;
				frame = 0;
			}
			return step >= frames.length;
		}

		private void apply(int key, float t) {
			float[] v = new float[stride];
			for (int i = 0; i < stride; i++) {
				float from = keys[key * stride + i];
				v[i] = t == 0 ? from : from + (keys[(key + 1) * stride + i] - from) * t;
			}
			if (kind == MOVE) {
				node.move(v[0] - last[0], v[1] - last[1]);
			} else if (kind == COLOR) {
				node.setRGBA(v[0], v[1], v[2], v[3]);
			} else {
				node.setScaleSelf(v[0]);
			}
			last = v;
		}
	}
}
