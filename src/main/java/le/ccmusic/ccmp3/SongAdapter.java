/*
 * Binds a list of Song objects to list rows, inflating one listview_cell per row unless the list
 * hands back a recycled row. Each row shows the song's text fields and loads its cover image with
 * Picasso. It also wires two taps: the image opens ImageActivity with the image URL, and the cell
 * frame opens a SongOptionsDialog through the host activity's support fragment manager. The list
 * given to the constructor is the one that getCount and the tap handlers read.
 */
package le.ccmusic.ccmp3;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SongAdapter extends ArrayAdapter<Song> 
{ 
	ArrayList<Song> songs;
	Context context; 
	AppCompatActivity activity;
	
	public SongAdapter(ArrayList<Song> songs, Context ctx, AppCompatActivity act) 
	{
		// Resource id 0 is passed because getView inflates its own layout and never uses the
		// ArrayAdapter default.
		super(ctx, 0, songs); 
		this.context = ctx;
        this.songs = songs;
        this.activity = act;
	} 
	
	@Override
    public int getCount() 
	{
        return songs.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) 
    {    	
    	final Song item = getItem(position); 
    	
    	if (view == null) 
    	{
    		view = LayoutInflater.from(getContext()).inflate(R.layout.listview_cell, parent, false);
    	}
    	
    	ViewGroup cellFrame = view.findViewById(R.id.cell_frame_layout);
	    TextView tTitle = view.findViewById(R.id.tTitle);
    	TextView tArtist = view.findViewById(R.id.tArtist);
    	TextView tAlbum = view.findViewById(R.id.tAlbum);
    	TextView tLicense = view.findViewById(R.id.tLicense);   
    	ImageView img = view.findViewById(R.id.imageView);
    	
    	if (item.getTitle() != null)
    	{
			tTitle.setText(item.getTitle());
    	}
    	
    	if (item.getArtist() != null)
    	{
			tArtist.setText(item.getArtist());    		
    	}
    	
    	if (item.getAlbum() != null)
    	{
			tAlbum.setText(item.getAlbum());    		
    	}
    	
    	if (item.getLicense() != null)
    	{
			tLicense.setText("License: " + item.getLicense());
    	}
    	
    	if (item.getImageUrl() != null)
    	{
			Picasso.with(context).load(item.getImageUrl()).into(img);
    	}
    	
		// Listeners are set again on every bind, replacing whatever a recycled row carried, so a
		// tap always refers to this row's position.
		img.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent imgIntent = new Intent(activity, ImageActivity.class);				
				imgIntent.putExtra("url", songs.get(position).getImageUrl());
				activity.startActivity(imgIntent);					
			}			
		});
	    	
    	cellFrame.setOnClickListener(new View.OnClickListener()
    	{

			@Override
			public void onClick(View view)
			{
				SongOptionsDialog dialog = SongOptionsDialog.newInstance(songs.get(position));
				dialog.show(activity.getSupportFragmentManager(), "user_action_frag");
			}    		
    	});	
    	
    	return view; 
    }
}
