package Class;

import javax.microedition.lcdui.Image;

public class CommanFunctions {

	/** The image resized to w x h, each pixel taken from the nearest source pixel. */
	public static Image scale(Image source, int w, int h) {
		int sw = source.getWidth(), sh = source.getHeight();
		int[] in = new int[sw * sh], out = new int[w * h];
		source.getRGB(in, 0, sw, 0, 0, sw, sh);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				out[y * w + x] = in[y * sh / h * sw + x * sw / w];
		return Image.createRGBImage(out, w, h, true);
	}
}
