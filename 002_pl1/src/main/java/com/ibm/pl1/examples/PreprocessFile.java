package com.ibm.pl1.examples;

import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.io.DefaultDataSource;
import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.pp.Pl1Preprocessor;
import com.ibm.pl1.pp.Pl1PreprocessorController;
import com.ibm.pl1.pp.backend.PpFullTextBackend;
import com.ibm.pl1.pp.frontend.DefaultPreprocessorFrontend;
import com.ibm.pl1.pp.inc.FileSystemIncludeConfig;
import com.ibm.pl1.pp.inc.FileSystemIncludeResolver;

import java.io.File;
import java.io.StringWriter;

/**
 * Short example of the library: preprocesses the PL/I file given on the command line and prints
 * the resulting text. Members and files named by %INCLUDE are looked up in the file's folder
 * (members also with the extensions .pli, .inc, .cpy).
 */
public class PreprocessFile {

	public static void main(String[] args) {
		if (args.length != 1) {
			System.err.println("usage: PreprocessFile <file.pli>");
			System.exit(2);
		}
		String file = args[0];
		String dir = new File(file).getAbsoluteFile().getParent();

		FileSystemIncludeConfig includes = FileSystemIncludeConfig.newBuilder("UTF-8")
				.addIncludePath(dir)
				.addMemberIncludePath(dir)
				.addLibrayFileExtension(".pli")
				.addLibrayFileExtension(".inc")
				.addLibrayFileExtension(".cpy")
				.build();
		Pl1Preprocessor pp = new Pl1Preprocessor(Pl1Options.newBuilder().toOptions(), new FileSystemIncludeResolver(includes));

		StringWriter out = new StringWriter();
		DataSource in = DefaultDataSource.makeWithReader(file, () -> IoUtils.getReader(file, "UTF-8"));
		DataSource text = DefaultDataSource.makeWithWriter(file, () -> out);
		pp.process(new DefaultPreprocessorFrontend(in), new PpFullTextBackend(text), null, new Pl1PreprocessorController());

		System.out.print(out);
	}
}
