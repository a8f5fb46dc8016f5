package com.welvivia.tech.TypexIm.tools;

public class DeviceTool {

  /**
   * The number of processors the runtime can use.
   */
  public static int getNumCpuCores() {
    return Runtime.getRuntime().availableProcessors();
  }
}
