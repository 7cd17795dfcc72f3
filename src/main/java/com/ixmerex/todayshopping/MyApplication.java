/*
 * Sets up the image loader singleton once at application start, so every screen that uses it
 * shares one configuration: images are cached in memory and on disk, and the app icon shows while
 * an image loads.
 */
package com.ixmerex.todayshopping;

import com.baidu.frontia.FrontiaApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends FrontiaApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.icon)
				.cacheInMemory()
				.cacheOnDisc()
				.build();
		
    	// The memory cache is an LRU capped at 1024 * 1024 * 2 = 2,097,152 bytes and keeps one
    	// decoded size per image; LIFO order serves the most recently requested images first; the
    	// disk cache keeps at most 100 files, named by MD5.
    	ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
									        .denyCacheImageMultipleSizesInMemory()
									        .memoryCache(new LruMemoryCache(1024 * 1024 * 2))
									        .defaultDisplayImageOptions(options)
									        .denyCacheImageMultipleSizesInMemory()
									        .discCacheFileNameGenerator(new Md5FileNameGenerator())
									        .tasksProcessingOrder(QueueProcessingType.LIFO)
									        .discCacheFileCount(100)
									        .build();
		ImageLoader.getInstance().init(config);
	}
	
}
