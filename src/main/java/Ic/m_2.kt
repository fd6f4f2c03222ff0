package Ic

import android.media.ImageReader

/** CameraX's proxy of a platform image reader (AndroidImageReaderProxy, package-private there), under the coded name its caller uses: it holds the reader. */
class m_2(val imageReader: ImageReader)
