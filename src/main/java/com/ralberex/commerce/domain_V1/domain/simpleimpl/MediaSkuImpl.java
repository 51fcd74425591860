/*
 * SKU type that adds nothing to SkuImpl beyond implementing MediaSku.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.domain.MediaSku;

public class MediaSkuImpl extends SkuImpl implements MediaSku {

}
