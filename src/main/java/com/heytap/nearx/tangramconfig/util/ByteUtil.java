/*
 * Compresses and decompresses byte arrays in gzip format entirely in memory, through one shared
 * instance. gzip writes through a GZIPOutputStream wrapped around a ByteArrayOutputStream and lets
 * IOException reach the caller. unGzip reads the stream in 1024-byte chunks and catches every
 * failure, returning null instead.
 */
package com.heytap.nearx.tangramconfig.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Data conversion tools
 */
public final class ByteUtil {

   public static final ByteUtil INSTANCE = new ByteUtil();

   private ByteUtil() {
   }

   /**
    * gzip data
    *
    * @data data to compress
    * @return compressed data
    */
   public final byte[] gzip(byte[] data) throws IOException {
      ByteArrayOutputStream  bos = new ByteArrayOutputStream();
      GZIPOutputStream       gos = new GZIPOutputStream(bos);
      gos.write(data);
      // finish writes the gzip trailer before the buffer is read, so toByteArray returns a
      // complete stream rather than one cut short.
      gos.finish();
      gos.close();
      byte[] b = bos.toByteArray();
      bos.close();
      return b;
   }

   /**
    * unGzip data
    *
    * @data need Decompressed data
    * @return Those after decompression data
    */
   public final byte[] unGzip(byte[] data) {
      // Stays null when the input is null, is not valid gzip, or reading fails partway, so callers
      // must check for null.
      byte[] bytes = null;
      try {
         ByteArrayInputStream  bis = new ByteArrayInputStream(data);
         GZIPInputStream       gis = new GZIPInputStream(bis);
         // 读取缓存数组
         byte[]                buf = new byte[1024];
         int                   num = -1;
         ByteArrayOutputStream baos = new ByteArrayOutputStream();
         // read returns -1 at end of stream, and only num bytes are copied each pass; e.g. a
         // 1324-byte payload takes a full 1024-byte chunk, then a 300-byte one, with no padding.
         while ((num = gis.read(buf, 0, buf.length)) != -1) {
            baos.write(buf, 0, num);
         }
         bytes = baos.toByteArray();
         baos.flush();
         baos.close();
         gis.close();
         bis.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return bytes;
   }
}
