/*
 * Wraps another ICacheProvider and stores values compressed. On put, character sequences become
 * deflated UTF-8 bytes and other values become deflated Java serialization, each held in a
 * LightCacheWrapper tagged with its type. On get, any wrapper from the delegate is inflated back,
 * so callers see the original value, except that a CharSequence comes back as a String. Null
 * values, and puts while disabled, reach the delegate unchanged. Get decodes wrappers whether or
 * not disabled is set, so entries written earlier still read.
 */
package com.ralberex.common.cache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Scanner;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompressionDecorator implements ICacheProvider {

	private static Logger log = LoggerFactory.getLogger(CompressionDecorator.class);
	private boolean disabled = false;
	private ICacheProvider delegate;
	
	public CompressionDecorator(ICacheProvider delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public boolean put(String key, String area, Serializable obj) {
		boolean put;

        // If encoding fails the method returns false and the delegate is never called, so any
        // older entry under the key stays.
        if (obj!=null && !disabled) {
			LightCacheWrapper cacheWrapper;
			if (obj instanceof CharSequence) {
				cacheWrapper = encodeCharSeqence((CharSequence) obj);
			}
			else {
				cacheWrapper = encodeSerializable(obj);
			}

            if (cacheWrapper == null) {
                return false;
            }
            put = delegate.put(key, area, cacheWrapper);
        } else {
            put = delegate.put(key, area, obj);
        }
		return put;
	}

	@Override
	public boolean put(String key, String area, Serializable obj, int timeToLive) {
		boolean put;

        if (obj!=null && !disabled) {
			LightCacheWrapper cacheWrapper;
			if (obj instanceof CharSequence) {
				cacheWrapper = encodeCharSeqence((CharSequence) obj);
			}
			else {
				cacheWrapper = encodeSerializable(obj);
			}

            if (cacheWrapper == null) {
                return false;
            }
            // Same path as the put without TTL; the TTL is passed to the delegate untouched.
            put = delegate.put(key, area, cacheWrapper, timeToLive);
        } else {
            put = delegate.put(key, area, obj, timeToLive);
        }

		return put;
	}

	protected LightCacheWrapper encodeSerializable(Serializable obj) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
		DeflaterOutputStream dos = new DeflaterOutputStream(baos, deflater);
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(dos);
			oos.writeObject(obj);
			oos.flush();
			// Closing before toByteArray finishes the deflate stream; reading the buffer earlier
			// would give truncated data that cannot be inflated.
			oos.close();

			byte[] bytes = baos.toByteArray();

			LightCacheWrapper cacheWrapper = new LightCacheWrapper(LightCacheWrapper.Type.SERIALIZABLE, bytes);

			return cacheWrapper;
		}
		catch (IOException e) {
			log.error("Error serializing!", e);
		}
		finally {
			try {oos.close();} catch (Exception e) {}
			// A Deflater supplied to DeflaterOutputStream is not ended when the stream closes, so
			// end releases its native memory here.
			deflater.end();
		}
		return null;
	}

	protected LightCacheWrapper encodeCharSeqence(CharSequence obj) {
		DeflaterOutputStream dos = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			dos = new DeflaterOutputStream(baos);
			// Uses the default compression level, unlike BEST_COMPRESSION for serialized objects.
			byte[] bytes = obj.toString().getBytes("UTF-8");
			dos.write(bytes, 0, bytes.length);
			dos.close();

			byte[] compressed = baos.toByteArray();

			LightCacheWrapper cacheWrapper = new LightCacheWrapper(LightCacheWrapper.Type.CHAR, compressed);

			return cacheWrapper;
		}
		catch (UnsupportedEncodingException e) {
			log.error("No UTF-8, we are in trouble", e);
		}
		catch (IOException e) {
			log.error("Error compressing", e);
		}
		finally {
			try {dos.close();} catch (Exception e) {}
		}
		return null;
	}

	@Override
	public Serializable get(String key, String area) {
		Serializable serializable = delegate.get(key, area);

		if (serializable instanceof LightCacheWrapper) {
			LightCacheWrapper cacheWrapper = (LightCacheWrapper) serializable;
			serializable = unencodeCacheWrapper(cacheWrapper);
		}

		return serializable;
	}

	private Serializable unencodeCacheWrapper(LightCacheWrapper cacheWrapper) {
		if (cacheWrapper.type == LightCacheWrapper.Type.CHAR) {
			ByteArrayInputStream bais = new ByteArrayInputStream(cacheWrapper.data);
			InflaterInputStream dis = new InflaterInputStream(bais);
			try {
				// The \\A delimiter matches only at the start of input, so the whole inflated text
				// comes back as one token; empty data yields an empty string.
				Scanner scanner = new Scanner(dis, "UTF-8").useDelimiter("\\A");
				if(scanner.hasNext()) {
					return scanner.next();
				}
				return "";
			}
			finally {
				try {dis.close();} catch (Exception e) {}
			}
		}
		else if (cacheWrapper.type == LightCacheWrapper.Type.SERIALIZABLE) {
			ByteArrayInputStream bais = new ByteArrayInputStream(cacheWrapper.data);
			InflaterInputStream dis = new InflaterInputStream(bais);

			ObjectInputStream ois = null;
			try {
				ois = new ObjectInputStream(dis);
				return (Serializable) ois.readObject();
			}
			catch (Exception e) {
				// A failed read is logged and null is returned, which callers of get see as a
				// cache miss.
				log.error("Error deserializing", e);
			}
			finally {
				try {ois.close();} catch (Exception e) {}
			}
		}
		// Also reached when type is null.
		return null;
	}

	@Override
	public boolean isCached(String key, String area) {
		return delegate.isCached(key, area);
	}

	@Override
	public void remove(String key, String area) {
		delegate.remove(key, area);
	}

	@Override
	public void removeAll(String area) {
		delegate.removeAll(area);
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * Its fields are read directly by unencodeCacheWrapper, where type picks the decoding path for
	 * data.
	 */
	protected static class LightCacheWrapper implements Serializable {

		private Type type;
		private byte[] data;

		public LightCacheWrapper(Type type, byte[] data) {
			this.type = type;
			this.data = data;
		}

        public enum Type {
			CHAR, SERIALIZABLE
		}

	}

}
