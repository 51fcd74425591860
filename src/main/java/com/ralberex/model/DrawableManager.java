/*
 * Downloads images by URL, caches them in memory keyed by the URL string, and shows them in
 * ImageViews as rounded-corner squares. A lazily created shared instance owns one synchronized map
 * that both download paths fill. fetchDrawable goes through an Apache HttpClient GET, while
 * fetchBitmapDrawable opens the URL directly and retries failed decodes. The OnThread methods set
 * a placeholder at once, download on a new thread and hand the result back through a Handler. The
 * view is then updated on the thread that made the call.
 */
package com.ralberex.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.ralberex.R;
import com.ralberex.util.ImageDecoderStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class DrawableManager {
    private static final String TAG = "DrawableManager";
    /**
     * Created on the first getInstance call and dropped by destroy, after which the next
     * getInstance starts with an empty cache.
     */
    private static DrawableManager instance;

    private static void setInstance(DrawableManager in) {
        DrawableManager.instance = in;
    }

    public static DrawableManager getInstance() {
        if (DrawableManager.instance == null) {
            DrawableManager.setInstance(new DrawableManager());
        }
        return DrawableManager.instance;
    }

    public static void destroy() {
        DrawableManager.instance = null;
    }

	/**
	 * Maps a URL string to its decoded image. A key may map to null when fetchDrawable downloaded
	 * a body that did not decode, and the methods below differ on whether such an entry counts as
	 * cached.
	 */
	private final Map<String, Drawable> drawableMap;

	protected DrawableManager() {
		// The wrapper keeps single get and put calls from download threads and the calling thread
		// from interleaving inside the HashMap; a containsKey followed by a get is still two
		// separate calls.
		drawableMap = Collections.synchronizedMap(new HashMap<String, Drawable>());
	}

	public Drawable fetchDrawable(String urlString) {
        Drawable drawable = null;
		// A present key is returned as is, even when it maps to null, so a URL whose body failed
		// to decode is not downloaded again.
		if (drawableMap.containsKey(urlString)) {
			drawable = drawableMap.get(urlString);
		} else {
			try {
				drawable = Drawable.createFromStream(fetch(urlString.toString()), "src");
				// Stored even when createFromStream returned null. A thrown exception skips this
				// put, so that URL is tried again on the next call.
				drawableMap.put(urlString.toString(), drawable);
			} catch (MalformedURLException e) {
                drawable = null;
			} catch (IOException e) {
                drawable = null;
			} catch (Exception e) {
                drawable = null;
            }
		}
		return drawable;
	}

    public BitmapDrawable fetchBitmapDrawable(String urlString)  {
        Log.d(TAG, urlString);

        try {
            BitmapDrawable fulledDrawable = null;
            // Unlike fetchDrawable, a key mapped to null counts as a miss and is downloaded again.
            if (drawableMap.containsKey(urlString) && drawableMap.get(urlString) != null) {
                fulledDrawable = (BitmapDrawable) drawableMap.get(urlString);
            } else {
                if (urlString != null) {
                    // Starts the retry chain at attempt 0; a MalformedURLException or IOException
                    // from any attempt lands in the catches below, and the method returns null.
                    fulledDrawable = this.fetchBitmapDrawable(urlString, 0);
                } else {
                    Log.d(TAG, "The url of the image that was to be loaded is null.");
                    fulledDrawable = null;
                }
            }
            return fulledDrawable;
        } catch (MalformedURLException e) {
            Log.d(TAG, "The url was malformed.".concat(e.getLocalizedMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            Log.d(TAG, "There was an IO Exception thrown.".concat(e.getLocalizedMessage()));
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Makes up to 12 attempts, iter 0 through 11, and each attempt opens the URL and decodes it. A
     * null bitmap recurses with iter + 1, so after 12 failed decodes the call with iter 12 skips
     * the body and returns null. A URL containing ".bmp" gets one attempt only. Only successful
     * decodes are cached.
     */
    private BitmapDrawable fetchBitmapDrawable(String urlString, int iter) throws IOException {
        BitmapDrawable fulledDrawable = null;
		if (iter < 12) {
			URL url = new URL(urlString);
			InputStream inputStream = url.openStream();
			try {
				Bitmap bmp = BitmapFactory.decodeStream(new ImageDecoderStream(inputStream));
				fulledDrawable = bmp == null ? null : new BitmapDrawable(bmp);
			} finally {
				inputStream.close();
			}

			if (fulledDrawable == null) {
				Log.d(TAG, "Drawable was null.");
                fulledDrawable = urlString.contains(".bmp") ? null : this.fetchBitmapDrawable(urlString, iter + 1);
			} else {
				drawableMap.put(urlString, fulledDrawable);
			}
		}
		return fulledDrawable;
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so this must be called from a thread
	 * that has one, normally the UI thread, where the view is then updated.
	 */
	public void fetchDrawableOnThread(final String urlString, final ImageView imageView) {
		// A key mapped to null takes the download branch, where fetchDrawable returns the cached
		// null and the handler keeps the placeholder.
		if (drawableMap.get(urlString) != null) {
			imageView.setImageBitmap(getRoundedCornerSquareBitmap(((BitmapDrawable)drawableMap.get(urlString)).getBitmap()));
		} else {
			imageView.setImageResource(R.drawable.profile);

			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message message) {
					if (message.obj == null || message.obj.toString().equals("Error")) { // default profile on error
						imageView.setImageResource(R.drawable.profile);
					} else {
						imageView.setImageBitmap(getRoundedCornerSquareBitmap(((BitmapDrawable) message.obj).getBitmap()));
                    }
				}
			};

			Thread thread = new Thread() {
				@Override
				public void run() {
					try {
                        Drawable drawable = fetchDrawable(urlString);
						Message message = handler.obtainMessage(1, drawable);
						handler.sendMessage(message);
					} catch (Exception e) {
						Message message = handler.obtainMessage(1, "Error");
						handler.sendMessage(message);
					}
				}
			};
            thread.start();
		}
	}

	/**
	 * Does nothing for a null or empty URL. A cached non-null bitmap is shown at once, and a key
	 * cached as null leaves the view as it was without starting a download.
	 */
	public void fetchRoundedCornerBitmapOnThread(final String urlString, final ImageView imageView) {
        if (urlString != null && urlString.length() != 0) {
            if (drawableMap != null) {
                if (drawableMap.containsKey(urlString)) {
                    if(urlString != null) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawableMap.get(urlString);

                        if (bitmapDrawable != null && bitmapDrawable.getBitmap() != null) {
                            Bitmap bitmap = getRoundedCornerSquareBitmap(bitmapDrawable.getBitmap());
                            if(bitmap != null && imageView != null) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                } else {
                    imageView.setImageResource(R.drawable.profile);
                    final Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message message) {
                            // fetchBitmapDrawable logs IO errors and returns null, and that
                            // message is ignored here, so the placeholder set before the thread
                            // started stays.
                            if (message != null && message.obj != null) {
                                if (message.obj.toString().equals("Error")) { // default profile on error
                                    imageView.setImageResource(R.drawable.profile);
                                } else {
                                    BitmapDrawable bitmapDrawable = ((BitmapDrawable) message.obj);
                                    Bitmap bitmap = getRoundedCornerSquareBitmap(bitmapDrawable.getBitmap());
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        }
                    };

                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                BitmapDrawable drawable = fetchBitmapDrawable(urlString);
                                Message message = handler.obtainMessage(1, drawable);
                                handler.sendMessage(message);
                            } catch (Exception e) {
                                Message message = handler.obtainMessage(1, "Error");
                                handler.sendMessage(message);
                            }
                        }
                    };
                    thread.start();
                }
            }
        }
	}

	/**
	 * The body is read fully and returned as an in-memory stream, and the client is shut down. The
	 * response status is not inspected, so the body of any response is returned.
	 */
	@Deprecated
	private InputStream fetch(String urlString) throws MalformedURLException, IOException, IllegalStateException, UnknownHostException, SocketException {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet request = new HttpGet(urlString.toString());
		try {
			HttpResponse response = httpClient.execute(request);
			return new ByteArrayInputStream(EntityUtils.toByteArray(response.getEntity()));
		} finally {
			// The body has already been copied into the byte array, so the returned stream does
			// not depend on the connection shut down here.
			httpClient.getConnectionManager().shutdown();
		}
	}

	@Deprecated
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		return getRoundedCornerSquareBitmap(bitmap);
	}

	/**
	 * Keeps the top-left square of side min(width, height) and rounds its corners with radius 10.
	 * For a 200x100 bitmap the side is 100 and columns 0 to 99 are kept, so the crop is not
	 * centred.
	 */
	public static Bitmap getRoundedCornerSquareBitmap(Bitmap bitmap) {
        int squareSideLength;
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            squareSideLength = bitmap.getHeight();
        } else {
            squareSideLength = bitmap.getWidth();
        }

		Bitmap output = Bitmap.createBitmap(squareSideLength, squareSideLength, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, squareSideLength, squareSideLength);
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Clears the output to transparent so that the area outside the rounded rectangle stays
		// see-through.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, 10, 10, paint);

		// SRC_IN keeps source pixels only where the destination is already opaque, so the rounded
		// rectangle acts as a mask. Its colour never shows; only its alpha matters.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Source and destination use the same rect, so pixels are copied 1:1 from the top-left
		// corner.
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}
}
