package com.ibm.pl1.examples;

import com.ibm.pl1.ast.json.AstSerializer;
import com.ibm.pl1.ast.metrics.MetricsAstGenerator;
import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.io.DefaultDataSource;
import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.Pl1Processor;
import com.ibm.pl1.parser.backend.AstTextBackend;
import com.ibm.pl1.parser.frontend.DefaultProcessorFrontend;
import com.ibm.pl1.pp.Pl1Preprocessor;
import com.ibm.pl1.pp.Pl1PreprocessorController;
import com.ibm.pl1.pp.backend.PpFullTextBackend;
import com.ibm.pl1.pp.frontend.DefaultPreprocessorFrontend;
import com.ibm.pl1.pp.inc.FileSystemIncludeConfig;
import com.ibm.pl1.pp.inc.FileSystemIncludeResolver;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * Short example of the library: preprocesses the PL/I file given on the command line and prints
 * the resulting text, then parses that text and prints its AST and its metrics AST as JSON. Members and files named by %INCLUDE are looked up in the file's folder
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

		// parse the preprocessed text; print the AST and the metrics AST as JSON
		Pl1Options opts = Pl1Options.newBuilder().toOptions();
		DataSource parsed = DefaultDataSource.makeWithReader(file, () -> new StringReader(out.toString()));
		StringWriter ast = new StringWriter();
		StringWriter metrics = new StringWriter();
		AstTextBackend astBackend = new AstTextBackend(DefaultDataSource.makeWithWriter(file, () -> ast));
		new Pl1Processor(opts).process(new DefaultProcessorFrontend(parsed, null, opts), (pr, o, config) -> {
			astBackend.process(pr, o, config);
			new AstSerializer().serialize(new MetricsAstGenerator().toAst(pr.getTree()), metrics);
		}, null);
		System.out.println(ast);
		System.out.println(metrics);
	}
}
