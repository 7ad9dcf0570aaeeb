/*
 * Lazily creates one shared handler that caches SWT images by name, resolving each descriptor from
 * the core editor plugin rather than this UI plugin.
 */
package com.ibm.systemz.cobol.editor.ui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class CobolImageHandler {
  private static CobolImageHandler images;

  
  public static final String IMAGE_ROOT = "icons"; //$NON-NLS-1$
  	
  
  private Map<String, Image> imageMap = new HashMap<String, Image>();
  
  private CobolImageHandler() {
	  
  }
  
  public static CobolImageHandler getInstance() {
	  if(images == null) {
		  images = new CobolImageHandler();
	  }
	  return images;
  }
  
  public Image getImage(String name) {
	  Image img = imageMap.get(name);
	  if(img == null) {
		  // On a cache miss the image is created from its descriptor; a null result is not cached,
		  // so the next call retries it.
		  img = getImageDescriptor(name).createImage();
		  if(img != null) imageMap.put(name, img);
	  }
	  return img;
	  
  }
  
  public ImageDescriptor getImageDescriptor(String name) {
	  return Activator.imageDescriptorFromPlugin("com.ibm.systemz.cobol.editor.core",name); //$NON-NLS-1$
  }
  
  public String getImageRoot()
  {
	  return IMAGE_ROOT;
  }



}
