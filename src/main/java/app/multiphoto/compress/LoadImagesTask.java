/*
 * Runs one of two jobs, picked by kind. Kind 0 queries MediaStore for images of at least 1 MB,
 * newest first. It keeps up to ten whose file still exists, marks each one selected, and posts the
 * list to mainHandler inside a ShowResultsTask. Any other kind hides the compress progress layout
 * if it is showing. If something was compressed, it then moves on to the interstitial or result
 * step, unless delete consent is still awaited. If nothing was compressed, it shows a failure
 * toast.
 */
package app.multiphoto.compress;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;

import java.io.File;
import java.util.ArrayList;

public final class LoadImagesTask implements Runnable {

	public final int kind;
	public final MultiPhotoCompressActivity activity;

	public LoadImagesTask(MultiPhotoCompressActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void run() {
		switch(kind) {
			case 0: {
				final ArrayList<PhotoItem> itemList = new ArrayList<>();
				// This is 1,048,576 bytes; the same value feeds the SQL filter below API 34 and
				// the check inside the loop, so both paths keep one threshold.
				final int LARGE_IMAGE_SIZE = 1 * 1024 * 1024; // 1MB，只查询大于 1MB 的图片
				Log.d("MultiPhotoCompress", "开始查询大于 1MB 的图片");
				final ContentResolver resolver = activity.getContentResolver();
				final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				String[] projection;
				final String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
				// 构建查询条件 - 针对 Android 14 调整
				String selection = null;
				String[] selectionArgs = null;
				// Android 14+ 特殊处理
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
					Log.d("MultiPhotoCompress", "Android 14+ 设备: 不使用 SIZE 条件查询");
					projection = new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
				} else {
					// Android 14 以下版本可以使用 SIZE 条件
					selection = MediaStore.Images.Media.SIZE + " >= ?";
					selectionArgs = new String[] {String.valueOf(LARGE_IMAGE_SIZE)};
					projection = new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
					Log.d("MultiPhotoCompress", "Android 14 以下设备: 使用 SIZE 条件查询");
				}
				try (Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder)) {
					Log.d("MultiPhotoCompress", "查询返回 " + (cursor != null ? cursor.getCount() : 0) + " 条结果");
					if(cursor != null) {
						int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
						int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
						int count = 0;
						int maxCount = 10; // 最多加载10张
						// count only rises for accepted rows, so a skipped row (missing file or
						// under 1 MB) does not use up one of the ten slots; the loop stops at the
						// tenth match or at the end of the cursor.
						while(cursor.moveToNext() && count < maxCount) {
							long id = cursor.getLong(idColumn);
							String path = cursor.getString(dataColumn);
							long size = cursor.getLong(sizeColumn);
							Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
							File file = new File(path);
							// A row whose path no longer points to an existing file is dropped
							// without a log line.
							if(file.exists()) {
								// 对于 Android 14+，需要手动检查文件大小
								if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
									// Example: a file of 3,200,000 bytes on disk gives size
									// 3,200,000, which is at least 1,048,576, so it is kept even
									// if the row's SIZE column says otherwise.
									size = file.length();
								}
								if(size >= LARGE_IMAGE_SIZE) {
									PhotoItem item = new PhotoItem();
									item.uri = imageUri;
									item.size = size;
									item.path = path;
									item.selected = true;
									itemList.add(item);
									count++;
									Log.d("MultiPhotoCompress", "添加图片: " + path + ", 大小: " + (size / 1024 / 1024) + "MB");
								}
							}
						}
					}
				} catch(Exception e) {
					Log.e("MultiPhotoCompress", "Error loading images: " + e.getMessage(), e);
				}
				Log.d("MultiPhotoCompress", "查询完成，找到 " + itemList.size() + " 张大于1MB的图片");
				// The result goes through mainHandler, so the adapter and views are updated on
				// that handler's thread by ShowResultsTask kind 0.
				activity.mainHandler.post(new ShowResultsTask(activity, itemList, 0));
				break;
			}
			default: {
				// This only acts while the progress layout is visible, so a second run after it
				// has been hidden does nothing.
				if(activity.animLayout.getVisibility() == View.VISIBLE) {
					activity.animLayout.setVisibility(View.GONE);
					if(activity.hasCompressed) {
						if(!activity.awaitingDeleteConsent) {
							activity.showInterstitialOrResult();
						}
					} else {
						Toast.makeText(activity, activity.getString(R.string.toast_compress_failed), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
		}
	}
}
