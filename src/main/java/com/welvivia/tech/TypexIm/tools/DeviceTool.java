/*
 * Reports the processor count that the Java runtime says is available; it can change while the app
 * runs.
 */
package com.welvivia.tech.TypexIm.tools;

public class DeviceTool {

  public static int getNumCpuCores() {
    return Runtime.getRuntime().availableProcessors();
  }
}
