/*
 * Turns an AST, or any object holding one, into pretty-printed JSON through Jackson. The
 * constructors build one SimpleModule that maps Pl1AstNode to TaggedAstSerializer and adds the
 * caller's serializers. Each serialize call wraps that module in a new ObjectMapper.
 */
package com.ibm.pl1.ast.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.metrics.json.TaggedAstSerializer;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.List;

/**
 * AST to JSON serializer.
 */
public class AstSerializer {
	private SimpleModule module;
	private JsonFactory jsonF;

	public AstSerializer() {
		this(Collections.<JsonSerializer<?>>emptyList());
	}
	
	public AstSerializer(JsonSerializer<?> serializer) {
		this(Collections.<JsonSerializer<?>>singletonList(serializer));
	}
	
	public AstSerializer(List<JsonSerializer<?>> serializers) {
		// A null list is treated like an empty one, leaving only the Pl1AstNode mapping.
		if (serializers == null) {
			serializers = Collections.emptyList();
		}
		
		jsonF = new JsonFactory();
		
		this.module = new SimpleModule();
		this.module.addSerializer(Pl1AstNode.class, new TaggedAstSerializer());
		for (JsonSerializer<?> serializer: serializers) {
			// Each extra serializer is registered under the type its handledType() reports.
			this.module.addSerializer(serializer);
		}
	}
	
	public void serialize(Object root, Writer writer) {
		ObjectMapper mapper = createMapper();
		
		try {
			JsonGenerator jsonGenerator = jsonF.createGenerator(writer);
			jsonGenerator.setPrettyPrinter(new DefaultPrettyPrinter());
			mapper.writeValue(jsonGenerator, root);
		} catch (IOException e) {
			// The I/O failure is rethrown as JsonIOException, which is unchecked, so callers need
			// no throws clause.
			throw new JsonIOException(e);
		}
	}

	private ObjectMapper createMapper() {
		ObjectMapper mapper = new ObjectMapper();
		
		mapper = new ObjectMapper();
		mapper.enable(SerializationFeature.INDENT_OUTPUT);
		// Objects with no serializable properties are written as empty objects instead of failing
		// the whole write.
		mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS); 
		mapper.registerModule(module);
		return mapper;
	}
	
	
}
