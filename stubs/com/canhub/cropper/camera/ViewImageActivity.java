// Stand-in for the image screen of the separate on-demand camera module: shows the extras it was given.
package com.canhub.cropper.camera;

public class ViewImageActivity extends CameraActivity {
}
