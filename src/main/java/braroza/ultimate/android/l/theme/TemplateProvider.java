/*
 * Exposes the app's bundled assets read-only: query lists the entries of the asset directory named
 * by the URI path, and openAssetFile opens one asset as a file descriptor. Both strip the leading
 * slash so paths are relative to the assets root. Insert, update, delete and getType do nothing.
 */
package braroza.ultimate.android.l.theme;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.FileNotFoundException;

public class TemplateProvider extends ContentProvider
{
	public TemplateProvider()
	{
	}

	@Override
	public int delete(Uri uri, String s, String[] as)
	{
		return 0;
	}

	@Override
	public String getType(Uri uri)
	{
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues contentvalues)
	{
		return null;
	}

	@Override
	public boolean onCreate()
	{
		return false;
	}

	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException
	{
		AssetFileDescriptor assetFileDescriptor = null;
		
	    // A URI with no path segments returns null. An asset that is missing or stored compressed
	    // gives a FileNotFoundException with the cause.
	    if (uri.getPathSegments().size() > 0)
	    {
	    	try
	    	{
	    		// Drops the leading slash, so a path of /themes/a.png opens themes/a.png.
	    		String filePath = uri.getPath().substring(1);
	    		
	    		assetFileDescriptor = getContext().getAssets().openFd(filePath);
	    	}
	    	catch (Throwable ex)
	    	{
	    		throw new FileNotFoundException(ex.getMessage());
	    	}
	    }
	    
	    return assetFileDescriptor;
	}

	@Override
	public Cursor query(Uri uri, String[] as, String s, String[] as1, String s1)
	{
		MatrixCursor assetCursor = new MatrixCursor(new String[] { "string" });
		
	    try
	    {
	    	// A path of just / gives an empty string, which lists the assets root; a null path
	    	// throws here and is caught, leaving an empty cursor.
	    	String dirAssetPath = uri.getPath().substring(1);
	    	
	    	for (String file : getContext().getAssets().list(dirAssetPath))
	    	{
	    		assetCursor.newRow().add(file);
	    		assetCursor.moveToNext();
	    	}
	    	
	    	// Leaves the cursor on the first entry; with an empty directory the cursor has no
	    	// rows.
	    	assetCursor.moveToFirst();
	    }
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    }
	    
	    return assetCursor;
	}

	@Override
	public int update(Uri uri, ContentValues contentvalues, String s, String[] as)
	{
		return 0;
	}
}
