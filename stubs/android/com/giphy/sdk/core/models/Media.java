// Stand-in for the Giphy SDK's media item: an id and its GIF address.
package com.giphy.sdk.core.models;

public class Media {
  private final String id;
  private final Images images;

  public Media(String id, String gifUrl) {
    this.id = id;
    images = new Images(new Image(id, gifUrl));
  }

  public String getId() { return id; }

  public Images getImages() { return images; }

  public static class Images {
    private final Image image;

    Images(Image image) { this.image = image; }

    /**
     * Original and fixed-width return the same image here, where the Giphy SDK holds separate
     * renditions.
     */
    public Image getOriginal() { return image; }

    public Image getFixedWidth() { return image; }
  }

  public static class Image {
    private final String mediaId, gifUrl;

    Image(String mediaId, String gifUrl) { this.mediaId = mediaId; this.gifUrl = gifUrl; }

    public String getMediaId() { return mediaId; }

    public String getGifUrl() { return gifUrl; }
  }
}
