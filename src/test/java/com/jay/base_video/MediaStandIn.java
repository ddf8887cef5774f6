/*
 * Lets Robolectric's media player learn a clip's length. install registers a provider that reads
 * the source's dataSource field, fetches it and parses the MP4 boxes. A null length makes the
 * provider return null, so the player refuses the source.
 */
package com.jay.base_video;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the phone's media decoder, on Robolectric's MediaPlayer (which plays for as long as it is told): a
 * source at a web address is fetched and, when it is an MP4, plays for the length its movie header (mvhd) gives. Any
 * other source can't be played: the player refuses it as it refuses a source it can't open.
 */
public final class MediaStandIn {

  private MediaStandIn() {}

  public static void install() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> {
      Integer length = length(ReflectionHelpers.getField(source, "dataSource"));
      return length == null ? null : new ShadowMediaPlayer.MediaInfo(length, 0);
    });
  }

  /** The length in ms of the MP4 at the address; null if it can't be fetched or is no MP4. */
  static Integer length(String address) {
    // Addresses that do not start with http give no length.
    if (!address.startsWith("http")) {
      return null;
    }
    try (InputStream in = new URL(address).openStream()) {
      return mvhd(new DataInputStream(in), Long.MAX_VALUE);
    } catch (IOException e) {
      return null;
    }
  }

  /** Walks the boxes within the given bytes, into moov, to the movie header's duration / time scale. */
  private static Integer mvhd(DataInputStream in, long within) throws IOException {
    // Each box starts with a 4-byte unsigned big-endian size that counts these 8 header bytes,
    // then a 4-byte ASCII type. At top level within is unbounded, so a stream without moov ends in
    // an EOFException, which length turns into null.
    for (long read = 0; read + 8 <= within; ) {
      long size = in.readInt() & 0xFFFFFFFFL;
      byte[] type = new byte[4];
      in.readFully(type);
      String name = new String(type, java.nio.charset.StandardCharsets.US_ASCII);
      // Sizes under 8, including the 64-bit and to-end forms 1 and 0, end the search with no
      // length.
      if (size < 8) {
        return null;
      }
      if (name.equals("moov")) {
        return mvhd(in, size - 8);
      }
      if (name.equals("mvhd")) {
        // The top byte is the version; version 1 has 64-bit creation and modification times, hence
        // 16 bytes skipped instead of 8.
        int version = in.readInt() >>> 24;
        skip(in, version == 1 ? 16 : 8);
        long scale = in.readInt() & 0xFFFFFFFFL;
        long duration = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
        // Example: time scale 600 and duration 3000 give 3000 × 1000 / 600 = 5000 ms.
        return scale == 0 ? null : (int) (duration * 1000 / scale);
      }
      skip(in, size - 8);
      read += size;
    }
    return null;
  }

  private static void skip(DataInputStream in, long bytes) throws IOException {
    for (long left = bytes; left > 0; left--) {
      in.readByte();
    }
  }
}
