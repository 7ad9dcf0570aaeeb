/*
 * Serves one shared factory, created when the class loads, that reads source files from the local
 * file system for the search parser. getBufferContents loads a file's text through
 * getBufferFromFileContents, and createCodeReader wraps a buffer with its path in a
 * UniversalSearchCodeReader. Paths pass through getActualPath unchanged, and the constructor runs
 * init.
 */
package com.ibm.cdz.remote.search.miners.parser;

import java.io.File;
import java.io.FileInputStream;

import org.eclipse.cdt.core.parser.CodeReader;

public class UniversalSearchFileCodeReaderFactory extends AbstractSearchFileCodeReaderFactory
{
   public static UniversalSearchFileCodeReaderFactory _instance = new UniversalSearchFileCodeReaderFactory();

   public static UniversalSearchFileCodeReaderFactory getInstance()
   {
	  return _instance;
   }
   
   public UniversalSearchFileCodeReaderFactory()
   {
	   init();	  
   }
   
   protected CodeReader createCodeReader(String path, char[] buffer)
   {   	  
	  return new UniversalSearchCodeReader(path, buffer);
   }
   
   protected String getActualPath(String path)
   {
	   return path;
   }
   
   protected String getBufferContents(String path)
   {
	 return getBufferFromFileContents(new File(path));
   }

   /**
    * Returns null when the file does not exist or reading throws, and an empty string for a
    * zero-length file. Otherwise it decodes the bytes with the platform default charset and passes
    * the text through cleanBuffer.
    */
   public static String getBufferFromFileContents(File file)
   {
	  if (file.exists())
	  {
		 if (file.length() == 0)
			return "";
		 try
		 {
			FileInputStream inStream = new FileInputStream(file);

			long length = inStream.available();
			byte[] bytes = new byte[(int) length];

			// Read in the bytes
			inStream.read(bytes, 0, (int) length);

			String fullBuffer = new String(bytes, 0, (int) length);
			inStream.close();

			return cleanBuffer(fullBuffer); 
		 } catch (Exception e)
		 {
		    e.printStackTrace();
			return null;
		 }
	  }
	  else
	  {
		 return null;
	  }
   }
}
