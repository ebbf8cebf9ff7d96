// Stand-in for the Giphy SDK's content types (GIFs only).
package com.giphy.sdk.ui;

public enum GPHContentType {
  gif(MediaType.gif);

  public enum MediaType { gif }

  private final MediaType mediaType;

  GPHContentType(MediaType mediaType) { this.mediaType = mediaType; }

  public MediaType getMediaType() { return mediaType; }
}
