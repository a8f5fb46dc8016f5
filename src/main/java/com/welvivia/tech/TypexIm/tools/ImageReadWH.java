package com.welvivia.tech.TypexIm.tools;

/**
 * An image's width and height, as ImageReadTool reads them.
 */
public class ImageReadWH {
  private final int width;
  private final int height;

  public ImageReadWH(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
