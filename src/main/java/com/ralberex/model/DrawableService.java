/*
 * A bound Android service that downloads images by URL, caches them in a map owned by the service
 * instance and shows them in ImageViews as rounded-corner squares. Clients in the same process
 * bind and call getService on the returned LocalBinder to reach the instance directly. Every cache
 * access goes through three small helpers that lock on the map. Downloads run on new threads and
 * hand results back through Handlers bound to the caller's thread. Bitmaps pass through
 * getRoundedCornerSquareBitmap before they are shown.
 */
package com.ralberex.model;

import android.app.Service;
import android.content.Intent;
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
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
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
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class DrawableService extends Service {

    /**
     * Binder for in-process clients; getService returns the enclosing service object itself.
     */
    public class LocalBinder extends Binder {

        public DrawableService getService() {
            return DrawableService.this;
        }
    }
    /**
     * One binder per service instance, returned by every onBind call.
     */
    private LocalBinder localBinder = new LocalBinder();
    /**
     * Logs under the same tag as DrawableManager, so one tag filter shows both classes' lines.
     */
    private static final String TAG = "DrawableManager";

	/**
	 * A plain HashMap whose thread safety comes only from the cache helpers below. A key can map
	 * to null after fetchDrawable downloads a body that doesn't decode.
	 */
	private HashMap<String, Drawable> drawableMap;

	public DrawableService() {
		drawableMap = new HashMap<String, Drawable>();
	}

    @Override
    public IBinder onBind(Intent intent) {
        return localBinder;
    }

    /**
     * Each helper holds the lock only for its own call, so a contains followed by a get can see
     * another thread's put in between.
     */
    private boolean cacheContains(String key) {
        synchronized (drawableMap) {
            return drawableMap.containsKey(key);
        }
    }

    private Drawable cacheGet(String key) {
        synchronized (drawableMap) {
            return drawableMap.get(key);
        }
    }

    private void cachePut(String key, Drawable value) {
        synchronized (drawableMap) {
            drawableMap.put(key, value);
        }
    }

	public Drawable fetchDrawable(String urlString) {
        Drawable drawable = null;
		// A key present with a null value is returned as null without a new download.
		if (cacheContains(urlString)) {
			drawable = cacheGet(urlString);
		} else {
			try {
				InputStream inputStream = fetch(urlString.toString());
				try {
					drawable = Drawable.createFromStream(inputStream, "src");
				} finally {
					// Closed in finally so the in-memory stream is released even when
					// createFromStream throws.
					inputStream.close();
				}
				// Runs even when createFromStream returned null, which caches the failure. A
				// thrown exception skips it, so that URL is retried later.
				cachePut(urlString.toString(), drawable);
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
            // One cacheGet stands in for a contains-then-get pair: null, whether the key is absent
            // or stored as null, means download.
            Drawable cachedDrawable = cacheGet(urlString);
            if (cachedDrawable != null) {
                fulledDrawable = (BitmapDrawable) cachedDrawable;
            } else {
                if (urlString != null) {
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
     * Up to 12 decode attempts, iter 0 to 11. A null bitmap recurses with iter + 1 unless the URL
     * contains ".bmp", which stops after the first failure. For example, 12 failed decodes end at
     * the iter 12 call, which returns null without opening the URL. Only successful decodes are
     * cached.
     */
    private BitmapDrawable fetchBitmapDrawable(String urlString, int iter) throws IOException {
        BitmapDrawable fulledDrawable = null;
        if (iter < 12) {
            URL url = new URL(urlString);
            InputStream inputStream = url.openStream();
            Bitmap bmp = BitmapFactory.decodeStream(new ImageDecoderStream(inputStream));
            fulledDrawable = bmp == null ? null : new BitmapDrawable(bmp);
            inputStream.close();

            if (fulledDrawable == null) {
                Log.d(TAG, "Drawable was null.");
                fulledDrawable = urlString.contains(".bmp") ? null : this.fetchBitmapDrawable(urlString, iter + 1);
            } else {
                cachePut(urlString, fulledDrawable);
            }
        }
        return fulledDrawable;
    }

	/**
	 * There are three cases. A cached non-null image is cropped and shown at once. A key cached as
	 * null gets the placeholder and no new download. An absent key gets the placeholder and a
	 * background fetch. The Handler binds to the calling thread's Looper, so callers must be on a
	 * thread that has one, such as the UI thread.
	 */
	public void fetchDrawableOnThread(final String urlString, final ImageView imageView) {
		Drawable cachedDrawable = cacheGet(urlString);
		if (cachedDrawable != null) {
			imageView.setImageBitmap(getRoundedCornerSquareBitmap(((BitmapDrawable)cachedDrawable).getBitmap()));
		} else if (cacheContains(urlString)) {
			imageView.setImageResource(R.drawable.profile);
		} else {
			imageView.setImageResource(R.drawable.profile);

			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message message) {
					// A null obj, which fetchDrawable returns on any caught failure, and the
					// "Error" string from the thread's catch both keep the placeholder.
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
	 * Returns without touching the view for a null or empty URL. A key cached as null leaves the
	 * view unchanged and starts no download, unlike fetchDrawableOnThread, which sets the
	 * placeholder.
	 */
	public void fetchRoundedCornerBitmapOnThread(final String urlString, final ImageView imageView) {
        if (urlString != null && urlString.length() != 0) {
            if (drawableMap != null) {
                if (cacheContains(urlString)) {
                    if(urlString != null) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable)cacheGet(urlString);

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
                            // fetchBitmapDrawable returns null after logging IO errors or using up
                            // its retries. That message is ignored, so the placeholder remains.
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

	@Deprecated
	private InputStream fetch(String urlString) throws MalformedURLException, IOException, IllegalStateException, UnknownHostException, SocketException {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet request = new HttpGet(urlString.toString());
		try {
			HttpResponse response = httpClient.execute(request);
			return new ByteArrayInputStream(EntityUtils.toByteArray(response.getEntity()));
		} finally {
			// The body is fully buffered into the byte array before this runs, so the returned
			// stream outlives the closed connection.
			httpClient.getConnectionManager().shutdown();
		}
	}

	@Deprecated
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		return getRoundedCornerSquareBitmap(bitmap);
	}

	/**
	 * Crops to the top-left square of side min(width, height) and rounds the corners with radius
	 * 10 in both axes. For example, a 120x300 bitmap gives a 120x120 output holding rows 0 to 119.
	 * A zero width or height makes createBitmap throw IllegalArgumentException.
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
		// Transparent clear first, so the corners cut off by the rounded rectangle stay
		// see-through in the ARGB_8888 output.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, 10, 10, paint);

		// With SRC_IN the bitmap is kept only where the rounded rectangle left opaque pixels. The
		// rectangle's colour is discarded, and its alpha alone shapes the result.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}
}
