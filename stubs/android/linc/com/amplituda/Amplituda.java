// Stand-in for the Amplituda library: the peak amplitude (0..100) of each window of 1024 samples of an audio file.
package linc.com.amplituda;

import android.content.Context;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Amplituda, which decodes compressed audio such as MP3 with its native FFmpeg-based
 * decoder, this stub decodes no codec and takes samples straight from the file's bytes; the
 * context and the cache argument are ignored, so no result is ever cached.
 */
public class Amplituda {
  public Amplituda(Context context) {}

  // A 16-bit PCM WAV gives its samples; any other file is read as 8-bit samples of its bytes.
  public Result processAudio(String path, Cache cache) {
    List<Integer> out = new ArrayList<>();
    try (InputStream in = path.startsWith("http") ? new URL(path).openStream() : new java.io.FileInputStream(path)) {
      byte[] d = in.readAllBytes();
      ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
      int off = 0, end = d.length, bits = 8;
      if (d.length > 12 && new String(d, 0, 4).equals("RIFF") && new String(d, 8, 4).equals("WAVE")) {
        for (int p = 12; p + 8 <= d.length; ) {
          String id = new String(d, p, 4);
          int len = b.getInt(p + 4);
          if (id.equals("fmt ")) bits = b.getShort(p + 22);
          if (id.equals("data")) { off = p + 8; end = Math.min(d.length, off + len); break; }
          p += 8 + len + (len & 1);
        }
      }
      int size = bits == 16 ? 2 : 1, peak = 0, n = 0;
      for (int p = off; p + size <= end; p += size) {
        int s = size == 2 ? b.getShort(p) : ((d[p] & 0xff) - 128) << 8;
        peak = Math.max(peak, Math.abs(s));
        if (++n == 1024 || p + 2 * size > end) { out.add(peak * 100 / 32768); peak = 0; n = 0; }
      }
      return new Result(out, null);
    } catch (Exception e) {
      return new Result(null, new RuntimeException(e));
    }
  }

  public static class Result {
    private final List<Integer> amplitudes;
    private final RuntimeException error;

    Result(List<Integer> amplitudes, RuntimeException error) { this.amplitudes = amplitudes; this.error = error; }

    public Result get() {
      if (error != null) throw error;
      return this;
    }

    public List<Integer> amplitudesAsList() { return amplitudes; }
  }
}
