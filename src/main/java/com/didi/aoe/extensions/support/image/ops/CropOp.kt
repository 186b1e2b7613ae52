/*
 * Declares CropOp in the image ops package; the class has no members.
 */
package com.didi.aoe.extensions.support.image.ops

class CropOp {

}
