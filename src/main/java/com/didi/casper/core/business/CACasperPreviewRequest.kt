package com.didi.casper.core.business

/**
 * Parameters of a card preview request.
 */
class CACasperPreviewRequestModel

object CACasperPreviewRequest {

    /**
     * Builds the request; the preview itself is fetched by the Casper engine's renderer.
     */
    @JvmStatic
    fun requestPreview(builder: () -> CACasperPreviewRequestModel): CACasperPreviewRequestModel {
        // Returns the builder's model as it is, and sends no request from here.
        return builder()
    }
}
