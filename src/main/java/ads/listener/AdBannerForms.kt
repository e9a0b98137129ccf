package ads.listener

import app.databinding.ShimmerLayoutBinding
import databinding.LayoutAdBinding

/** The banner into a LayoutAdBinding (layout_ads_shimmer: the same views as ShimmerLayoutBinding). */
fun AdBannerLoader.loadBannerById(z: LayoutAdBinding, id: String) =
    loadBannerById(ShimmerLayoutBinding.bind(z.root), id)
