// Stand-in for Glide's RequestOptions under the name options.ImageOptions.
package options;

import com.bumptech.glide.request.RequestOptions;

public class ImageOptions extends RequestOptions {
}
