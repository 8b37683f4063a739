/*
 * Shows a titled list of four actions for one song and forwards the chosen one to the host
 * activity. newInstance puts the Song into the fragment arguments, and onCreateDialog reads it
 * back from there. onAttach casts the activity to OptionsListener, so any host activity must
 * implement it. A tapped item index is then mapped to one listener call.
 */
package le.ccmusic.ccmp3;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class SongOptionsDialog extends DialogFragment 
{	
	private OptionsListener listener;
	
	@Override
    public void onAttach(Activity activity) 
    {
        super.onAttach(activity);

        try 
        {
            listener = (OptionsListener) activity;
        } 
        catch (ClassCastException e) 
        {
            // Rethrown with only the activity's text, which names the host that lacks
            // OptionsListener.
            throw new ClassCastException(activity.toString());
        }
    }
	
	public static SongOptionsDialog newInstance(Song songData) 
	{
		final SongOptionsDialog frag = new SongOptionsDialog();
		final Bundle args = new Bundle();
		args.putSerializable("s", songData);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) 
	{
		final Song song = (Song)getArguments().getSerializable("s");

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(song.getTitle());	
		
		builder.setItems(new String[] {"Play", "Download", "Share", "License info"}, new DialogInterface.OnClickListener() 
		{				
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{						
				// which is the index into the items array above: 0 Play, 1 Download, 2 Share, 3
				// License info.
				if (which == 0)
				{
					listener.onPlay(song);
				}
				else if (which == 1)
				{
					listener.onDownload(song);
				}
				else if (which == 2)
				{
					listener.onShare(song);
				}
				else if (which == 3)
				{
					listener.onLicenseInfo(song);
				}					
			}
		});

		return builder.create();
	}
	
	public interface OptionsListener
	{
		void onPlay(Song song);
		void onDownload(Song song);
		void onShare(Song song);
		void onLicenseInfo(Song song);
	}
}
