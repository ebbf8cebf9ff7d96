package app.pattern;

import common.util.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * UnzipCommand
 * 하나의 압축파일을 기기에 압축 해제하는 역할을 함.
 * 별도의 쓰레드를 이용해 압축을 해제하며, 특정 확장자를 원하는 확장자로 변경할 수 있음.
 */
public class UnzipCommand extends ThreadCommand {
	
	public interface OnUnzipFileListener {
		/**
		 * 압축해제가 진행될 떄마다 호출됨
		 * 
		 * @param filename	기기에 저장할 파일명(변경예정 파일명 포함)
		 * @param total		전체 파일 개수
		 * @param current   현재 파일 인덱스
		 */
		public void onUnzipFile(String filename, int total, int current);
	}

	/**
	 * 지원하지 않는 포멧인 경우 에러
	 */
	public final int ERR_UNZIP_INVALID_FORMAT	= 2001;
	
	/**
	 * 경로 없음 에러
	 */
	public final int ERR_UNZIP_PATH_ERROR		= 2002;
	
	public String filename		= null;
	public String targetPath 	= null;
	public boolean changeExt 	= false;
	public int totalFileCount	= 0;
	public OnUnzipFileListener onUnzipFileListener = null;
	
	/**
	 * 압축 해제할 zip 파일명 설정
	 */
	public void setZipFilename(String filename) {
		this.filename = filename;
	}
	
	/**
	 * 압축 해제된 파일을 저장할 디렉토리 설정
	 * (해당 경로를 사용할 수 없는 경우 에러 ERR_UNZIP_PATH_ERROR 설정함)
	 */
	public void setTargetPath(String targetPath) {
		this.targetPath = targetPath;
	}
	
	/**
	 * 압축 해제된 파일의 확장자를 변경할 것인지 설정
	 * 
	 * * false인 경우
	 * 1. 원래 압축된 파일명 그대로 사용함
	 * 
	 * * true인 경우
	 * 1. jpg를 daj 변경
	 * 2. png를 dap 변경
	 * 3. mp3를 dam 변경
	 */
	public void setChangeExt(boolean changeExt) {
		this.changeExt = changeExt;
	}
	
	/**
	 * 压缩解除事件注册
	 * 各文件的压缩解除时，事件接收函数处理
	 */
	public void setOnUnzipFileListener(OnUnzipFileListener l) {
		synchronized (this) {
			this.onUnzipFileListener = l;
		}
	}
	
	/**
	 * 확장자 변경
	 */
	public String getTargetFilename(String filename) {
		if (changeExt == false) {
			return filename;
		}
		// Replaces every occurrence anywhere in the path and is case-sensitive, e.g. "a/x.jpg.txt"
		// becomes "a/x.daj.txt" while "x.JPG" is unchanged.
		filename = filename.replace(".jpg", ".daj");
		filename = filename.replace(".png", ".dap");
		filename = filename.replace(".mp3", ".dam");
		return filename;
	}

	@Override
	public void handleCommand() {
		// A failure to create the target directory stops before the archive is opened and sets
		// ERR_UNZIP_PATH_ERROR, not the format error.
		if (FileHelper.mkdirs(targetPath) == false) {
			errorCode = ERR_UNZIP_PATH_ERROR;
			return;
		}

		ZipFile zipFile 	= null;
		InputStream in 		= null;
		FileOutputStream out= null;
		
		try {
			zipFile = new ZipFile(filename);
			
			int size		= 0;	// 파일크기
			int offset		= 0;	// 파일 읽은 총량
			totalFileCount	= zipFile.size();
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			int fileIndex		= 0;
			ZipEntry entry		= null;
			String destFilename = null;
			byte[] buffer 		= new byte[8192];
			
			// Bounded by the entry count from size(), so nextElement() is never called past the
			// last entry; cancellation is checked once per entry, not during a file copy.
			while (cancelled == false && fileIndex < totalFileCount) {
					
				entry = entries.nextElement();
				if(entry == null) {
					zipFile.close();
					return;
				}
				
				destFilename = targetPath + "/" + getTargetFilename(entry.getName());
				// Same lock as setOnUnzipFileListener, so replacing the listener waits until a
				// running callback returns.
				synchronized (this) {
					if (onUnzipFileListener != null) {
						onUnzipFileListener.onUnzipFile(destFilename,
								totalFileCount, fileIndex);
					}
				}
				
				// 대상 디렉토리 밖을 가리키는 항목은 허용하지 않음
				String rootPath = new File(targetPath).getCanonicalPath();
				String destPath = new File(destFilename).getCanonicalPath();
				// The trailing separator keeps a sibling such as "/data/out2" from passing as
				// inside "/data/out"; a failure here lands in the catch below as
				// ERR_UNZIP_INVALID_FORMAT.
				if (!destPath.equals(rootPath) && !destPath.startsWith(rootPath + File.separator))
					throw new IOException("Invalid Zip File Format");
				
				if (entry.isDirectory()) {
					FileHelper.mkdirs(destFilename);
				} else {
					
					// directory 가 없으면 생성
					FileHelper.mkdirs(FileHelper.getParentPath(destFilename));
					out = new FileOutputStream(destFilename);
					in = zipFile.getInputStream(entry);
					
					// 파일 데이터 복사
					offset  = 0;
					size	= (int) entry.getSize();
					// The entry's declared size bounds the copy; a stream ending before that size
					// counts as a corrupt archive.
					while (offset < size) {
						int readSize = in.read(buffer, 0, buffer.length);
						if (readSize < 1)
							throw new IOException("Invalid Zip File Format");

						out.write(buffer, 0, readSize);

						offset += readSize;
					}
					
					out.close();
					in.close();
				}
				
				fileIndex++;
				// An interrupt during this sleep throws, and like every other Throwable it ends up
				// as ERR_UNZIP_INVALID_FORMAT.
				Thread.sleep(1);
			}

			zipFile.close();

		} catch (Throwable err) {
			err.printStackTrace();
			
			if (out != null) { try { out.close(); } catch (IOException e) {} }
			if (in != null) { try { in.close(); } catch (IOException e) {} }
			if (zipFile != null) { 
				try {
					zipFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			errorCode = ERR_UNZIP_INVALID_FORMAT;
		}
	}

}
