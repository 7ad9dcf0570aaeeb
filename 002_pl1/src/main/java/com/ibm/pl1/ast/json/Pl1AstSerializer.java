/*
 * Writes a Pl1AstNode tree as nested JSON objects, depth first. Each node becomes one object
 * holding its class name and any fields that depend on its kind. It also holds its type name, an
 * optional source span, and whatever a subclass adds through serializeExtendedNode. A children
 * array is then built by recursing through serializeNode. Subclasses can also change the reported
 * class name by overriding getNodeClass.
 */
package com.ibm.pl1.ast.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.ibm.pl1.ast.GenericAstNode;
import com.ibm.pl1.ast.Operator;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.SymbolNode;
import com.ibm.pl1.si.SourceInfo;

import java.io.IOException;
import java.util.List;

/**
 * AST to JSON serializer. Base for generic AST to JSON serializer.
 */
public class Pl1AstSerializer extends JsonSerializer<Pl1AstNode> {
	
	@Override
	public void serialize(Pl1AstNode value, JsonGenerator gen,
			SerializerProvider provider) throws IOException,
			JsonProcessingException {
		
		serializeNode(value, gen, provider);
	}

	/**
	 * Allows to add extended information to the node.
	 * 
	 * @param node current node
	 * @param gen json generator
	 * @param provider serializer provider
	 * @throws IOException
	 */
	protected void serializeExtendedNode(Pl1AstNode node, JsonGenerator gen,
			SerializerProvider provider) throws IOException {
		// nothing here
	}
	
	/**
	 * Returns class to serialize. Default value is node.getClass()
	 * 
	 * @param node node
	 * @return class to serialize
	 */
	protected Class<?> getNodeClass(Pl1AstNode node) {
		return node.getClass();
	}

	private void serializeNode(Pl1AstNode node, JsonGenerator gen,
			SerializerProvider provider) throws IOException {
		gen.writeStartObject();
		// Hooks called from serializeNodeImpl write inside this object, so anything they open must
		// be closed before writeEndObject runs.
		serializeNodeImpl(node, gen, provider);
		gen.writeEndObject();
	}
	
	private void serializeNodeImpl(Pl1AstNode node, JsonGenerator gen,
			SerializerProvider provider) throws IOException {
		List<Pl1AstNode> children = node.getChildren();
		
		gen.writeFieldName("class");
		gen.writeString(getNodeClass(node).getSimpleName());
		
		// The three instanceof checks are independent, so a node of several kinds gets every
		// matching field.
		if (node instanceof GenericAstNode) {
			GenericAstNode gast = (GenericAstNode) node;
			
			gen.writeFieldName("parseContext");
			// Removing the parser class prefix keeps only the nested context name, so
			// com.ibm.pl1.parser.Pl1Parser$FooContext becomes FooContext.
			gen.writeString(gast.getContextName()
					.replace("com.ibm.pl1.parser.Pl1Parser$", ""));
		}
		if (node instanceof SymbolNode) {
			SymbolNode sast = (SymbolNode) node;
			
			gen.writeFieldName("text");
			gen.writeString(sast.getText());
		}
		if (node instanceof Operator) {
			Operator oast = (Operator) node;
			
			gen.writeFieldName("arity");
			// Arity goes out as the string from toString(), not as a number.
			gen.writeString(oast.getOperatorType().getArity().toString());
		}
		
		gen.writeFieldName("type");
		gen.writeString(node.getType().getName());

		serializeSourceInfo(node.getNodeSourceInfo(), gen);
		
		// The subclass output comes after the fixed fields and before the children array.
		serializeExtendedNode(node, gen, provider);
		
		// A null or empty child list writes no children field at all, not an empty array.
		if (children != null && children.size() > 0) {
			serializeChildList(children, gen, provider);
		}
	}

	private void serializeChildList(List<Pl1AstNode> children, JsonGenerator gen,
			SerializerProvider provider) throws IOException {
		gen.writeFieldName("children");
		gen.writeStartArray();
		for (Pl1AstNode node: children) {
			serializeNode(node, gen, provider);
		}
		gen.writeEndArray();
	}

	private void serializeSourceInfo(SourceInfo sourceInfo, JsonGenerator gen) throws IOException {
		// Nodes without source info get no si field.
		if (sourceInfo != null) {
			gen.writeFieldName("si");
			gen.writeStartObject();
			
			gen.writeFieldName("startLine");
			gen.writeNumber(sourceInfo.getStartLine());
			gen.writeFieldName("startCol");
			gen.writeNumber(sourceInfo.getStartCol());
			gen.writeFieldName("endLine");
			gen.writeNumber(sourceInfo.getEndLine());
			gen.writeFieldName("endCol");
			gen.writeNumber(sourceInfo.getEndCol());
			
			gen.writeEndObject();
		}
	}
}
