/*
 * Holds request codes for choosing and previewing photos or video, plus directories under external
 * storage, built once when the interface is initialised.
 */
package com.dralero.dsuser.constant;

import android.os.Environment;

public interface MCConfig {
    //选择照片的requestCode
    int RC_CHOOSE_PHOTO = 1;
    //查看照片
    int RC_PHOTO_PREVIEW = 2;
    int RC_VIDEO_PREVIEW = 3;
    String PICTURE_DIR = Environment.getExternalStorageDirectory()+"/dsc/photo";
    /**
     * Only this path ends with a separator; the directory constants do not.
     */
    String PHOTO_PATH = Environment.getExternalStorageDirectory() + "/dsc/image/";
    //视频目录
    String VIDEO_DIR = Environment.getExternalStorageDirectory()+"/dsc/video";
    //文件目录
    String OFFICE_DIR = Environment.getExternalStorageDirectory()+"/dsc/office";
}
