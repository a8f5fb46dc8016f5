package com.welvivia.tech.TypexIm.models;

/**
 * Upload reply; data holds the stored file's address, and width and height for images.
 */
public class UploadResponse {
  private UploadData data;

  public UploadData getData() {
    return data;
  }

  public static class UploadData {
    private String address;
    private Integer width;
    private Integer height;

    public String getAddress() {
      return address;
    }

    public Integer getWidth() {
      return width;
    }

    public Integer getHeight() {
      return height;
    }
  }
}
