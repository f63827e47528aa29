package fr.pcsoft.wdjava.ui.dessin;

import android.graphics.Bitmap;
import android.graphics.Color;

import fr.pcsoft.wdjava.jni.NativeDrawing;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Images made for the tests and the example, and what the native side hands to Java (stream handles, frames). */
public final class Images {
	/** A w x h bitmap, its left half red, its right half blue. */
	public static Bitmap bitmap(int w, int h) {
		final Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				b.setPixel(x, y, x < w / 2 ? Color.RED : Color.BLUE);
			}
		}
		return b;
	}

	/** A JPEG file's content; with an orientation (1 to 8), an APP1 EXIF segment holding that orientation tag comes first. */
	public static byte[] jpeg(int w, int h, int orientation) {
		final ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bitmap(w, h).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
		final byte[] image = jpeg.toByteArray();
		if (orientation == 0) {
			return image;
		}
		final ByteBuffer out = ByteBuffer.allocate(image.length + 36);
		out.put(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8});
		out.putShort((short) 1).putShort((short) 0x0112).putShort((short) 3).putInt(1).putShort((short) orientation).putShort((short) 0).putInt(0);
		return out.put(image, 2, image.length - 2).array();
	}

	/** A frame as native code passes it: left, top, right, bottom. */
	public static byte[] cadre(int left, int top, int right, int bottom) {
		return ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putInt(left).putInt(top).putInt(right).putInt(bottom).array();
	}

	/** The handle of a native stream reading these bytes. */
	public static long flux(byte[] data) {
		return NativeDrawing.ouvrirFlux(new ByteArrayInputStream(data));
	}

	private Images() {
	}
}
